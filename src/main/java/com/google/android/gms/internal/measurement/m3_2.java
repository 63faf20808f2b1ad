package com.google.android.gms.internal.measurement;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** View binding of item_symbols (kind 11): root l, symbol image m. */
public final class m3_2 {
    public final LinearLayout l;
    public final int kind;
    public final ImageView m;

    public m3_2(LinearLayout l, int kind, ImageView m) {
        this.l = l;
        this.kind = kind;
        this.m = m;
    }
}
