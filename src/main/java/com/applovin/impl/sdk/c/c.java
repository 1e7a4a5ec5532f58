package com.applovin.impl.sdk.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.resources.strings.StringDecoder;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.t;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps setting values in memory and persists them in {@link SharedPreferences}.
 */
public class c {
    public final l a;

    public final t b_3;

    public final Context c;

    /**
     * {@link SharedPreferences preferences} used to load and persist settings between launches.
     */
    public final SharedPreferences d;

    private final Map<String, Object> e = new HashMap<>();

    private final Object f = new Object();

    public c( final l contextX ) {
        a = contextX;
        b_3 = contextX.A();
        c = contextX.K();

        d = c.getSharedPreferences( StringDecoder.resolve( "" ), Context.MODE_PRIVATE );

        // Force static initialization of the setting key classes
        try {
            Class.forName( b.class.getName() );
            Class.forName( a.class.getName() );
        } catch ( Throwable th ) {}

        b();
    }

    /**
     * Reads `key` from the supplied `object` as the type of `defaultValue`.
     *
     * @param defaultValue converting type based on this defaultValue
     * @throws JSONException
     */
    private static Object a( final String key, final JSONObject object, final Object defaultValue ) throws JSONException {
        final Object value;

        {
            if      (defaultValue instanceof Boolean) value = object.getBoolean( key );
            else if (defaultValue instanceof Float  ) value =    (float) object.getDouble( key );
            else if (defaultValue instanceof Integer) value =      object.getInt( key );
            else if (defaultValue instanceof Long   ) value =      object.getLong( key );
            else if (defaultValue instanceof String ) value =      object.getString( key );
            else throw new RuntimeException( StringDecoder.resolve( "" ) + defaultValue.getClass() );
        }

        return value;
    }

    private String e() {
        return StringDecoder.resolve( "" ) + Utils.shortenKey ( a.z()   ) + StringDecoder.resolve( "" );
    }

    /**
     * Looks up the setting whose {@link b#a() key} matches the supplied `key`.
     *
     * @return the matching setting, or `defaultKey` when there is none
     */
    public <T> b<T> a( final String key, final b<T> defaultKey ) {
        synchronized ( f ) {

            for ( final b<?> candidate : b.c() ) {
                if ( candidate.a().equals( key ) ) {

                    @SuppressWarnings( "unchecked" )
                    final b<T> value = (b<T>) candidate;

                    return value;

                }
            }

            return defaultKey;
        }
    }

    /**
     * Get the value held in memory for the supplied setting.
     * <p/>
     * If no value is held, the setting's default value is returned.
     *
     * @throws IllegalArgumentException if setting is {@code null}
     */
    public <T> T a( final b<T> setting ) {
        if ( setting == null ) throw new IllegalArgumentException( StringDecoder.resolve( "" ) );

        synchronized ( f ) {

            final Object fetchedValue = e.get( setting.a() );

            if ( fetchedValue == null ) {

                return setting.b();

            } else {

                return setting.a( fetchedValue );
            }
        }
    }

    /**
     * Writes the values held in memory to the preferences, under keys prefixed by {@link #e()}.
     */
    public void a() {
        final String keyPrefix = e();

        synchronized ( f ) {

            final SharedPreferences.Editor editor = d.edit();

            for ( final b<?> key : b.c() ) {

                final Object setting = e.get( key.a() );
                if ( setting != null ) {
                    final String    k = keyPrefix + key.a();
                    a.a( k, setting, editor );
                }
            }

            editor.apply();
        }
    }

    /**
     * Holds the value for the supplied setting in memory.
     *
     * @throws IllegalArgumentException when
     *                                  <ul>
     *                                  <li>{@code key} is {@code null}</li>
     *                                  <li>{@code value} is {@code null}</li>
     *                                  </ul>
     */
    public <T> void a( final b<?> key, final Object value ) {
        if ( key == null ) throw new IllegalArgumentException( StringDecoder.resolve( "" ) );

        if ( value == null ) throw new IllegalArgumentException( StringDecoder.resolve( "" ) );

        synchronized ( f ) {
            e.put( key.a(), value );
        }
    }

    /**
     * Holds in memory the values from `data` whose keys belong to known settings.
     * Values that cannot be read are logged and skipped.
     */
    public void a( final JSONObject data ) {
        synchronized ( f ) {
            for ( final Iterator<String> iter = data.keys(); iter.hasNext(); ) {

                final String key = iter.next();

                if ( key == null || key.length() <= 0 ) continue;

                try {
                    final b<?> setting = a( key, null );
                    if ( setting != null ) {
                        final Object value = a( key, data, setting.b() );

                        e.put( setting.a(), value );

                        // Receiving this setting also stores the current time
                        if ( setting == b.et ) {
                            e.put( b.eu.a(), System.currentTimeMillis() );
                        }
                    }
                } catch ( JSONException jex ) {
                    b_3.b( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ), jex );
                } catch ( Throwable tr ) {
                    b_3.b( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ), tr );
                }
            }
        }
    }

    /**
     * Splits the string value of the supplied setting into a list.
     */
    public List<String> b( final b<String> key ) {
        return CollectionUtils.explode( a( key ) );
    }

    /**
     * Loads the values persisted in the preferences into memory.
     */
    public void b() {
        final String keyPrefix = e();

        synchronized ( f ) {
            for ( final b<?> key : b.c() ) {
                try {
                    final String    k = keyPrefix + key.a();
                    final Object    o = key.b();
                    final Class<?> cl = o.getClass();

                    final Object fetchedValue = a.a( k, null, cl, d );
                    if ( fetchedValue != null ) {

                        e.put( key.a(), fetchedValue );

                    }
                } catch ( Exception tr ) {
                    b_3.b( StringDecoder.resolve( "" ), StringDecoder.resolve( "" ) + key.a() + StringDecoder.resolve( "" ), tr );
                }
            }
        }
    }

    /**
     * Parses the list value of the supplied setting as ad formats.
     */
    public List<MaxAdFormat> c( final b<String> key ) {
        final List<MaxAdFormat> adFormats = new ArrayList<MaxAdFormat>( 6 );
        for ( final String format : b( key ) ) {
            adFormats.add( MaxAdFormat.formatFromString( format ) );
        }

        return adFormats;
    }

    /**
     * Clears the values held in memory, then hands the preferences to the SDK.
     */
    public void c() {
        synchronized ( f ) {
            e.clear();
        }

        a.a( d );
    }

    public boolean d() {
        return a.p().isVerboseLoggingEnabled() || a( b.ad );
    }
}
