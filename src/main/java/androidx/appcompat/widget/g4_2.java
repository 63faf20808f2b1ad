package androidx.appcompat.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of two layouts, cast where used. fragment_releasenotes: a close button, b root.
 * fragment_open_tasks: c all, d seven, e three, f today, g the list.
 */
public final class g4_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    /** fragment_releasenotes; kind is 2. */
    public g4_2(ConstraintLayout root, Button buttonClose, TextView header, ImageView imageBreak,
            ScrollView mainScrollView, TextView premiumText, TextView textUpdate, int kind) {
        this.a = buttonClose;
        this.b = root;
        this.c = header;
        this.d = imageBreak;
        this.e = mainScrollView;
        this.f = premiumText;
        this.g = textUpdate;
    }

    /** fragment_open_tasks. */
    public g4_2(ConstraintLayout root, Button buttonAll, Button buttonSeven, Button buttonThree, Button buttonToday,
            View haus, RecyclerView list) {
        this.a = root;
        this.b = haus;
        this.c = buttonAll;
        this.d = buttonSeven;
        this.e = buttonThree;
        this.f = buttonToday;
        this.g = list;
    }
}
