/*
 * Shows a four-slide introduction with the AppIntro library, each slide with its own title,
 * description, image and background colour. Color transitions blend one slide's background into
 * the next. Finishing or skipping opens MainActivity and closes the intro.
 */
package com.galviro.combapu.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galviro.combapu.R;
import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

public class OnboardingScreen extends AppIntro {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int greenColor = ContextCompat.getColor(this,R.color.green);
        int yelColor = ContextCompat.getColor(this,R.color.darkellow);
        int redColor = ContextCompat.getColor(this, R.color.red);
        int blueColor = ContextCompat.getColor(this, R.color.blue);

        // Slides appear in the order added: a blue welcome slide, then green, yellow and red
        // slides.
        addSlide(AppIntroFragment.newInstance(getString(R.string.onboarding_welcome), getString(R.string.onboarding_description), R.drawable.ic_gladiator, blueColor,-1,-1));
        addSlide(AppIntroFragment.newInstance(getString(R.string.onboarding_room), getString(R.string.onboarding_room_description), R.drawable.first_intro_image, greenColor,-1,-1));
        addSlide(AppIntroFragment.newInstance(getString(R.string.onboarding_task), getString(R.string.onboarding_task_description), R.drawable.second_intro_image, yelColor,-1,-1));
        addSlide(AppIntroFragment.newInstance(getString(R.string.onboarding_interaction), getString(R.string.onboarding_interaction_description), R.drawable.third_intro_image, redColor,-1,-1));
        setTransformer(new AppIntroPageTransformerType.Parallax(1.0,-1.0,2.0));
        showStatusBar(false);
        setScrollDurationFactor(2);
        setColorTransitionsEnabled(true);
        // With the system back button locked, back does not leave the intro. Skip and done are the
        // ways out.
        setSystemBackButtonLocked(true);
        setSkipButtonEnabled(true);
        setImmersive(true);
        setIndicatorEnabled(true);
        setButtonsEnabled(true);
        setColorTransitionsEnabled(true);
    }

    @Override
    public final void onDonePressed(Fragment currentFragment){
        super.onDonePressed(currentFragment);
        // finish() comes after starting MainActivity, so pressing back there does not return to
        // the intro.
        Intent intent = new Intent(OnboardingScreen.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping leads to the same screen as finishing, so the intro is never required to
        // complete.
        Intent intent = new Intent(OnboardingScreen.this,MainActivity.class);
        startActivity(intent);
        finish();
    }

}
