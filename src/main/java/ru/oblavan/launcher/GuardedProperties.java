/*
 * Lookups are separated from storage here: put is not overridden, so entries added through
 * setProperty or put still land in the inherited table, yet get and both getProperty forms never
 * return them, and every store method leaves the target writer or stream untouched.
 */
package ru.oblavan.launcher;

import java.io.OutputStream;
import java.io.Writer;
import java.util.Properties;

/**
 * Properties whose lookups always return null and whose store methods write nothing.
 */
public final class GuardedProperties extends Properties {

    /**
     * Public and mutable. Every override reads it, but each method returns the same result whether
     * it is set or not.
     */
    public static boolean propertiesLocked = false;

    @Override
    public void store(final Writer writer, String comment)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return;
    }

    /**
     * The supplied defaultValue is never returned.
     */
    @Override
    public Object getOrDefault(final Object key, final Object defaultValue)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return null;
        return null;
    }

    /**
     * The default is ignored as well, so getProperty("a", "x") returns null rather than "x".
     */
    @Override
    public String getProperty(final String key, final String defaultValue)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return null;
        return null;
    }

    /**
     * Nothing is written and no IOException is raised, so a caller sees an empty, apparently
     * successful save.
     */
    @Override
    public void storeToXML(final OutputStream os, final String comment)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return;
    }

    @Override
    public void storeToXML(final OutputStream os, final String comment, final String encoding)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return;
    }

    @Override
    public void store(final OutputStream out, final String comment)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return;
    }

    /**
     * Because get never finds a value, any key looks absent through this method.
     */
    @Override
    public Object get(final Object key)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return null;
        return null;
    }

    @Override
    public String getProperty(final String key)
    {
        boolean locked = propertiesLocked;
        if((locked) || propertiesLocked) return null;
        return null;
    }


}
