// Stand-in for the AppIntro library (com.github.appintro), which no registry here serves: only the
// members the app calls, written from those calls. See README.md, "Stand-ins under stubs/".
package com.github.appintro;

/** How AppIntro moves the parts of a slide while the pager scrolls. */
public abstract class AppIntroPageTransformerType {

    /** Title, image and description move at their own speeds (factors of the page width). */
    public static final class Parallax extends AppIntroPageTransformerType {
        public final double titleFactor;
        public final double imageFactor;
        public final double descriptionFactor;

        public Parallax(double titleFactor, double imageFactor, double descriptionFactor) {
            this.titleFactor = titleFactor;
            this.imageFactor = imageFactor;
            this.descriptionFactor = descriptionFactor;
        }
    }
}
