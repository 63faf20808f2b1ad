package com.google.android.gms.internal.measurement;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** View binding of item_symbols (kind 11, the only one): root l, symbol image m. */
public final class m3_2 {
    public final LinearLayout l;
    public final ImageView m;

    public m3_2(LinearLayout l, int kind, ImageView m) {
        this.l = l;
        this.m = m;
    }
}
