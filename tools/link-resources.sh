#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path and links all resources
# (the libraries' and src/main/res) with Debian's aapt2 into R classes and a resources apk for Robolectric.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-unpacked $t/res-compiled $t/generated-sources/r
mkdir -p $t/aar-unpacked $t/res-compiled $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
links=() packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  dest=$t/classes
  case $name in monitor-*) dest=$t/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
  case $name in monitor-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$t/res-compiled/$name.zip"
    links+=(-R "$t/res-compiled/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o $t/res-compiled/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R $t/res-compiled/app.zip --java $t/generated-sources/r --extra-packages "$extra" \
  -o $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galviro.combapu
PROPS
