/*
 * Holds one parsed ad-format group: its identifier, name, ad format and the mediation sections
 * built from its JSON array. While parsing, it remembers the first section flagged as bidding, and
 * getPreferredSection falls back to the first section when none is. Groups sort by name, ignoring
 * case, which is the order the manager uses for its group list.
 */
package com.applovin.impl.mediation.debugger.model;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.debugger.a.b.b;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdFormatGroup
        implements Comparable {
    private final String identifier;
    private final String name;
    private final MaxAdFormat adFormat;
    /**
     * The first section whose isBidding() is true, or null when none is.
     */
    private final MediationSection preferredSection;

    private final List<MediationSection> sections;

    public AdFormatGroup(JSONObject json, Map<String, b> units, l sdk) {
        // Missing identifier or name become an empty string, so compareByName never meets a null
        // name.
        this.identifier = JsonUtils.getString(json, StringResolver.resolve(""), "");
        this.name = JsonUtils.getString(json, StringResolver.resolve(""), "");
        this.adFormat = MaxAdFormat.formatFromString(JsonUtils.getString(json, StringResolver.resolve(""), null));

        JSONArray array = JsonUtils.getJSONArray(json, StringResolver.resolve(""), new JSONArray());
        this.sections = new ArrayList<>(array.length());

        MediationSection preferred = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject sectionJson = JsonUtils.getJSONObject(array, i, null);
            if (sectionJson != null) {
                MediationSection section = new MediationSection(sectionJson, units, sdk);
                sections.add(section);

                // Only the first bidding section is kept; for sections [non-bidding, bidding A,
                // bidding B] this picks A.
                if (preferred == null && section.isBidding()) {
                    preferred = section;
                }
            }
        }
        this.preferredSection = preferred;
    }

    @Nullable
    private MediationSection getFirstSection() {
        return !sections.isEmpty() ? sections.get(0) : null;
    }

    public int compareByName(AdFormatGroup other) {
        return name.compareToIgnoreCase(other.name);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getAdFormatName() {
        // A null format, when the format string is missing or not recognised, falls back to a
        // resolved placeholder string.
        return adFormat != null ? adFormat.getDisplayName() : StringResolver.resolve("");
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable cast throws ClassCastException when given anything that is not an
        // AdFormatGroup.
        return compareByName((AdFormatGroup) o);
    }

    public MaxAdFormat getAdFormat() {
        return adFormat;
    }
    @Nullable
    public MediationSection getPreferredSection() {
        // Falls back to the first section, and returns null only when the group has no sections.
        return preferredSection == null ? getFirstSection() : preferredSection;
    }
    public String describe() {
        return StringResolver.resolve("")
                + name
                + StringResolver.resolve("")
                + StringResolver.resolve("")
                + identifier
                + StringResolver.resolve("")
                + getAdFormatName();
    }
}
