// Stand-in for the AppIntro library (com.github.appintro), which no registry here serves: only the
// members the app calls, written from those calls. See README.md, "Stand-ins under stubs/".
package com.github.appintro;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** One slide: a title, an image and a description on a coloured background. */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description, int imageDrawable,
            int backgroundColor, int titleColor, int descriptionColor) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("image", imageDrawable);
        args.putInt("backgroundColor", backgroundColor);
        args.putInt("titleColor", titleColor);
        args.putInt("descriptionColor", descriptionColor);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    int getBackgroundColor() {
        return requireArguments().getInt("backgroundColor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Builds the slide's views in code and marks them with tags. AppIntro's own fragment
        // inflates a layout resource and finds these views by id.
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(args.getInt("backgroundColor"));
        TextView title = new TextView(inflater.getContext());
        title.setTag("title");
        title.setText(args.getCharSequence("title"));
        title.setTextColor(args.getInt("titleColor"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        title.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(inflater.getContext());
        image.setTag("image");
        image.setImageResource(args.getInt("image"));
        TextView description = new TextView(inflater.getContext());
        description.setTag("description");
        description.setText(args.getCharSequence("description"));
        description.setTextColor(args.getInt("descriptionColor"));
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setGravity(Gravity.CENTER);
        layout.addView(title);
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(description);
        return layout;
    }
}
