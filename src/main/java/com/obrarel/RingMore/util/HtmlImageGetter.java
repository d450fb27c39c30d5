/*
 * Resolves each img source in HTML parsed by CommonUtils.parseHtml as a drawable resource name. An
 * unknown name gives id 0, for which getDrawable throws Resources.NotFoundException. Bounds are
 * set to the intrinsic size so the image renders at its natural size.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class HtmlImageGetter
    implements android.text.Html.ImageGetter
{

    HtmlImageGetter(Context context)
    {
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String source)
    {
        Drawable drawable = context.getResources().getDrawable(CommonUtils.getDrawableId(source));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    private final Context context;
}
