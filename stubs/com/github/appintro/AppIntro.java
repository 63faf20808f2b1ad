// Stand-in for the AppIntro library (com.github.appintro), which no registry here serves: only the
// members the app calls, written from those calls. See README.md, "Stand-ins under stubs/".
package com.github.appintro;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * An intro screen: the added slides in a ViewPager, below them Skip, a page indicator and
 * Next/Done. Skip calls onSkipPressed, Done (on the last slide) onDonePressed.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final ArrayList<Fragment> slides = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private ViewPager pager;
    private Button skipButton;
    private Button nextButton;
    private TextView indicator;
    private View buttonBar;
    private boolean colorTransitionsEnabled;
    private boolean systemBackButtonLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (colorTransitionsEnabled) {
                    int next = Math.min(position + 1, slides.size() - 1);
                    int color = (int) argbEvaluator.evaluate(offset, backgroundOf(position), backgroundOf(next));
                    for (int i = position; i <= next; i++) {
                        if (slides.get(i).getView() != null) {
                            slides.get(i).getView().setBackgroundColor(color);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateBar();
            }
        });
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> {
            if (pager.getCurrentItem() == slides.size() - 1) {
                onDonePressed(currentSlide());
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        // The indicator is plain "n / m" text in this stub, where AppIntro shows dots by default.
        indicator = new TextView(this);
        indicator.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(skipButton);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(nextButton);
        buttonBar = bar;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    private int backgroundOf(int position) {
        Fragment slide = slides.get(position);
        return slide instanceof AppIntroFragment ? ((AppIntroFragment) slide).getBackgroundColor() : 0;
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateBar() {
        indicator.setText((pager.getCurrentItem() + 1) + " / " + slides.size());
        nextButton.setText(pager.getCurrentItem() == slides.size() - 1 ? "Done" : "Next");
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateBar();
    }

    /** Moves title, image and description of each page by their parallax factors. */
    public void setTransformer(AppIntroPageTransformerType transformer) {
        if (transformer instanceof AppIntroPageTransformerType.Parallax) {
            AppIntroPageTransformerType.Parallax parallax = (AppIntroPageTransformerType.Parallax) transformer;
            pager.setPageTransformer(false, (page, position) -> {
                float shift = position * page.getWidth();
                page.findViewWithTag("title").setTranslationX((float) (shift * parallax.titleFactor));
                page.findViewWithTag("image").setTranslationX((float) (shift * parallax.imageFactor));
                page.findViewWithTag("description").setTranslationX((float) (shift * parallax.descriptionFactor));
            });
        }
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Slows the pager's page scroll down by the factor. */
    public void setScrollDurationFactor(int factor) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(this, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, duration * factor);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setColorTransitionsEnabled(boolean enabled) {
        colorTransitionsEnabled = enabled;
    }

    public void setSystemBackButtonLocked(boolean locked) {
        systemBackButtonLocked = locked;
    }

    public void setSkipButtonEnabled(boolean enabled) {
        skipButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setButtonsEnabled(boolean enabled) {
        buttonBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (!systemBackButtonLocked) {
            super.onBackPressed();
        }
    }

    /** Called by Done on the last slide. */
    protected void onDonePressed(Fragment currentFragment) {
    }

    /** Called by Skip. */
    protected void onSkipPressed(Fragment currentFragment) {
    }
}
