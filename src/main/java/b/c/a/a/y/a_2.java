package b.c.a.a.y;

import a.b.k.v;

import android.content.Context;

import b.c.a.a.b_2;

/**
 * Reads the elevation overlay settings from the context theme once, with false or 0 used when an
 * attribute is unset.
 */
public class a_2 {

  public final boolean a_4;

  public final int b_4;

  public final int c;

  public final float d;

  public a_2(Context context) {
    this.a_4 = v.a(context, b_2.elevationOverlayEnabled, false);
    this.b_4 = v.a(context, b_2.elevationOverlayColor, 0);
    this.c = v.a(context, b_2.colorSurface, 0);
    this.d = context.getResources().getDisplayMetrics().density;
  }
}
