/*
 * Builds one row of the mediation debugger list for a single network object: a bold title and, for
 * enabled rows only, a multi-line detail text. The constructor stores the network and context,
 * then fills the inherited d and e fields from q and r, which read the network's state through its
 * a, d, e and f flags and its i to l getters. The same state decides whether the row is enabled,
 * which icon it shows and which trailing image it uses.
 */
package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;

import com.app.resources.strings.StringDecoder;
import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.f;
import com.applovin.sdk.R;

/**
 * This class represents a list item from the list on the mediation debugger list screen.
 */
public class a
        extends c {
    private final com.applovin.impl.mediation.debugger.a.b.b a_4;
    private final Context o;

    public a(com.applovin.impl.mediation.debugger.a.b.b network, Context context) {
        super(c.b.d);

        this.a_4 = network;
        this.o = context;

        // q and r both read a_4, so the network has to be stored before these two calls.
        this.d = q();
        this.e = r();
    }

    private SpannedString q() {
        // Disabled rows, where a() is state a, get a gray title and enabled rows a black one.
        final int color = b() ? Color.BLACK : Color.GRAY;

        return StringUtils.createSpannedString(a_4.i(), color, 18, Typeface.BOLD);
    }

    private SpannedString r() {
        // Disabled rows get no detail text at all, so e stays null for them.
        if (!b()) return null;

        SpannableStringBuilder detailBuilder = new SpannableStringBuilder();
        detailBuilder.append(s());
        detailBuilder.append(new SpannableString("\n"));
        detailBuilder.append(t());

        // State c adds a third, red line below the two status lines: for example, an enabled row
        // in state c shows the s text, then the t text, then the red text.
        if (a_4.a() == com.applovin.impl.mediation.debugger.a.b.b.a.c) {
            detailBuilder.append(new SpannableString("\n"));
            final SpannedString errorText = StringUtils.createListItemDetailSpannedString(StringDecoder.resolve(""), Color.RED);
            detailBuilder.append(errorText);
        }

        return new SpannedString(detailBuilder);
    }

    private SpannedString s() {
        SpannedString result;
        // This gives three outcomes. When d() is true and j() has text, the line is a gray label
        // followed by j() in black. When d() is true but j() is null or empty, it is a black
        // message picked by e(). When d() is false, it is a red message.
        if (a_4.d()) {
            if (!TextUtils.isEmpty(a_4.j())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.resolve(""), Color.GRAY));
                builder.append(StringUtils.createListItemDetailSpannedString(a_4.j(), Color.BLACK));

                result = new SpannedString(builder);
            } else {
                final String sdkNotAvailableMessage = a_4.e() ? StringDecoder.resolve("") : StringDecoder.resolve("");
                result = StringUtils.createListItemDetailSpannedString(sdkNotAvailableMessage, Color.BLACK);
            }
        } else {
            result = StringUtils.createListItemDetailSpannedString(StringDecoder.resolve(""), Color.RED);
        }

        return result;
    }

    private SpannedString t() {
        SpannedString result;
        // This follows the same pattern as s, keyed on e() and k(). When f() is also true, an
        // orange (255, 127, 0) label and l() in black are appended after k().
        if (a_4.e()) {
            if (!TextUtils.isEmpty(a_4.k())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.resolve(""), Color.GRAY));
                builder.append(StringUtils.createListItemDetailSpannedString(a_4.k(), Color.BLACK));

                if (a_4.f()) {
                    builder.append(StringUtils.createListItemDetailSubSpannedString(StringDecoder.resolve(""), Color.rgb(255, 127, 0)));
                    builder.append(StringUtils.createListItemDetailSpannedString(a_4.l(), Color.BLACK));
                }

                result = new SpannedString(builder);
            } else {
                result = StringUtils.createListItemDetailSpannedString(StringDecoder.resolve(""), Color.BLACK);
            }
        } else {
            result = StringUtils.createListItemDetailSpannedString(StringDecoder.resolve(""), Color.RED);
        }

        return result;
    }

    @Override
    public boolean b() {
        // Every state except a counts as enabled. This flag drives the title color, whether r
        // builds any detail, and the trailing image in f.
        return a_4.a() != com.applovin.impl.mediation.debugger.a.b.b.a.a;
    }

    public com.applovin.impl.mediation.debugger.a.b.b d() {
        return a_4;
    }

    @Override
    public int e() {
        final int resourceId = a_4.o();
        // An id of zero or less from o() means there is no icon, so the bundled placeholder
        // drawable is used.
        return (resourceId > 0) ? resourceId : R.drawable.applovin_ic_mediation_placeholder;
    }

    @Override
    public int f() {
        // Only enabled rows show the disclosure arrow. Disabled rows fall back to the superclass's
        // e value.
        return b() ? R.drawable.applovin_ic_disclosure_arrow : super.e();
    }

    @Override
    public int g() {
        return f.a(R.color.applovin_sdk_disclosureButtonColor, o);
    }

    @Override
    public String toString() {
        // Joins the title d, the detail e and the network with strings from StringDecoder.resolve
        // between them.
        return
                StringDecoder.resolve("") + d + StringDecoder.resolve("") + e +
                        StringDecoder.resolve("") + a_4 + StringDecoder.resolve("");
    }
}
