/*
 * Holds the per-child layout settings for a coordinator layout: the inherited margins plus
 * gravity, keyline, anchor, inset and dodge values, and an optional Behavior. The XML constructor
 * reads these attributes and, when a behavior class name is given, turns it into a full class name
 * and creates the behavior by reflection, caching its constructor per thread by that name. The new
 * behavior is then told it is attached to these params. The copy constructors pass the source only
 * to the superclass, so every coordinator field keeps its default.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * A {@link Behavior} that the child view should obey.
     */
    public Behavior behavior;

    /**
     * True whenever the layout_behavior attribute is present, even if it is empty, in which case
     * behavior stays null.
     */
    public boolean hasBehavior = false;

    public boolean includingAnchor;

    public boolean dodgeOnLeft;

    public boolean dodgeOnRight;

    public int insetLeft;

    public int insetTop;

    public int gravity = 0;
    public int keyline = 0;
    /**
     * -1 is also the default passed to getInteger when reading attributes, so it means no anchor
     * gravity was given in XML.
     */
    public int anchorGravity = -1;
    public int anchorId = View.NO_ID;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;

    public View anchorView;
    public View dependencyView;

    public final Rect tempRect = new Rect();

    /**
     * Package of the CoordinatorLayout widget class, put in front of behavior names that contain
     * no dot.
     */
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();
    public static final Class<?>[] CONSTRUCTOR_PARAMS = {Context.class, AttributeSet.class};
    /**
     * Each thread lazily gets its own map from full class name to the behavior constructor, so no
     * locking is needed around it.
     */
    public static final ThreadLocal<Map<String, Constructor>> CONSTRUCTORS = new ThreadLocal<>();

    /**
     * Edge 0 maps to dodgeOnLeft and edge 1 to dodgeOnRight; any other edge value returns false.
     */
    public final boolean hasDodgeEdge(int edge) {
        switch (edge) {
            case 0 -> {return dodgeOnLeft;}
            case 1 -> {return dodgeOnRight;}
        }
        return false;
    }

    public LayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every read comes from this TypedArray, including the behavior name, so behavior creation
        // must finish before the recycle call below.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        gravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        anchorId = a.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, View.NO_ID);
        keyline = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, 0);
        anchorGravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, -1);
        insetEdge = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        dodgeInsetEdges = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        hasBehavior = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);

        if (hasBehavior) {
            String className = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            Behavior parsed;
            // An empty name gives no behavior, even though hasBehavior stays true.
            if (TextUtils.isEmpty(className)) {
                parsed = null;
            } else {
                // For example, ".MyBehavior" in an app whose package is "com.example" becomes
                // "com.example.MyBehavior"; names that contain a dot but do not start with one are
                // used unchanged.
                if (className.startsWith(".")) {
                    // Relative name: resolve against the app package
                    className = context.getPackageName() + className;
                } else if (className.indexOf('.') < 0) {
                    // Bare name: resolve against the layout's default package, if any
                    String defaultPackage = WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(defaultPackage)) {
                        // For example, "Foo" becomes WIDGET_PACKAGE_NAME + ".Foo".
                        className = defaultPackage + "." + className;
                    }
                }
                try {
                    // Constructors are cached per thread by class name
                    ThreadLocal constructorCache = CONSTRUCTORS;
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(className);
                    if (constructor == null) {
                        // The class is loaded without being initialized, through the context's
                        // class loader, and it must have a public (Context, AttributeSet)
                        // constructor.
                        constructor = Class.forName(className, false, context.getClassLoader())
                                .getConstructor(CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(className, constructor);
                    }
                    // Only the constructor is cached; each LayoutParams gets a new Behavior
                    // instance built from the same context and attributes.
                    parsed = (Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any reflective failure, such as a missing class, a missing constructor or a
                    // failed cast, is rethrown with the resolved class name.
                    throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
                }
            }
            behavior = parsed;
        }

        a.recycle();

        // This runs after the TypedArray has been recycled, and only when a behavior was actually
        // created.
        if (behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public LayoutParams(LayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }
}
