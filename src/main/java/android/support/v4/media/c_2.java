package android.support.v4.media;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of item_open_tasks, in parameter order: root, firstBox, layout, room_value, secondBox,
 * symbol, task_value, time_value. Cast where used.
 */
public final class c_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public c_2(ConstraintLayout a, ImageView b, ConstraintLayout c, TextView d, ImageView e, ImageView f,
            TextView g, TextView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
