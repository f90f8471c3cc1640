/*
 * Converts Date values to and from JSON strings, producing a Date, java.sql.Date or Timestamp as
 * configured. Each constructor fills an ordered list of DateFormats. The US-locale format comes
 * first and is the only one used for writing. Reading tries every format in order and then an ISO
 * 8601 parser. Formatting and parsing both lock the list, because DateFormat objects keep mutable
 * state and one adapter may be used from several threads.
 */
package com.example;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.internal.JavaVersion;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DefaultDateTypeAdapter extends TypeAdapter<Date>
{
    /**
     * Target class for read, limited by validateDateType to Date, java.sql.Date or Timestamp.
     */
    private final Class<? extends Date> dateType;
    /**
     * Ordered formats; index 0 is the format used by write and reported by toString, so each
     * constructor adds the US format before any other.
     */
    private final List<DateFormat> formats = new ArrayList<DateFormat>();

    DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern)
    {
        this.dateType = DefaultDateTypeAdapter.validateDateType(dateType);
        this.formats.add(new SimpleDateFormat(datePattern, Locale.US));
        // The default-locale format is added only when the locale differs from US, so input in the
        // user's locale still parses while output stays in US form.
        if (!Locale.getDefault().equals(Locale.US))
        {
            this.formats.add(new SimpleDateFormat(datePattern));
        }
    }

    public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle)
    {
        this.dateType = DefaultDateTypeAdapter.validateDateType(dateType);
        this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        if (!Locale.getDefault().equals(Locale.US))
        {
            this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // On Java 9 or later, one more format from PreJava9DateFormatProvider is tried after the locale formats.
        if (JavaVersion.isJava9OrLater())
        {
            this.formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
        }
    }

    /**
     * Classes are compared by identity, so subclasses of the three allowed types are also
     * rejected; read converts only to these three.
     */
    private static Class<? extends Date> validateDateType(Class<? extends Date> dateType)
    {
        if (dateType != Date.class && dateType != java.sql.Date.class && dateType != Timestamp.class)
        {
            throw new IllegalArgumentException("Date type must be one of "
                    + Date.class
                    + ", "
                    + Timestamp.class
                    + ", or "
                    + java.sql.Date.class
                    + " but was "
                    + dateType);
        }
        return dateType;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException
    {
        if (value == null)
        {
            out.nullValue();
        }
        else
        {
            List<DateFormat> list = this.formats;
            // Locking the list keeps two threads from using the shared DateFormat at once, since
            // its format call is not thread-safe.
            synchronized(list)
            {
                DateFormat dateFormat = this.formats.get(0);
                String dateFormatAsString = dateFormat.format(value);
                out.value(dateFormatAsString);
            }
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException
    {
        Date date;
        // JSON null becomes a null Date, and the token is consumed so the reader moves past it.
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            date = null;
        }
        else
        {
            String json = in.nextString();
            Date dateObject = this.parseDate(json);
            // The parsed value is rebuilt from its epoch milliseconds into the requested subtype;
            // a plain Date target returns the parsed object unchanged.
            if (this.dateType != Date.class)
            {
                if (this.dateType == Timestamp.class)
                {
                    date = new Timestamp(dateObject.getTime());
                }
                else
                {
                    // Cannot be reached while validateDateType guards both constructors.
                    if (this.dateType != java.sql.Date.class)
                    {
                        throw new AssertionError();
                    }
                    date = new java.sql.Date(dateObject.getTime());
                }
            }
            else
            {
                date = dateObject;
            }
        }
        return date;
    }

    private Date parseDate(String json)
    {
        List<DateFormat> list = this.formats;
        // Takes the same lock as write, so parsing and formatting never overlap on one format
        // object.
        synchronized(list)
        {
            Date date;

            // The first format that parses wins, and failures fall through to the ISO 8601 parser.
            // If that also fails, JsonSyntaxException carries the input text.
            for (DateFormat format : this.formats)
            {
                try
                {
                  date = format.parse(json);
                }
                catch (ParseException ignored) {
                    continue;
                }
                return date;
            }
            // The ISO fallback parses from position 0; if it fails, the input text becomes the
            // message of the JsonSyntaxException.
            try
            {
                date = ISO8601Utils.parse(json, new ParsePosition(0));
            }
            catch (ParseException e)
            {
                throw new JsonSyntaxException(json, e);
            }
            return date;
        }
    }

    @Override
    public String toString()
    {
        // Reports the pattern when the first format is a SimpleDateFormat, e.g.
        // DefaultDateTypeAdapter(yyyy-MM-dd), and otherwise the format's class name.
        DateFormat defaultFormat = this.formats.get(0);
        return defaultFormat instanceof SimpleDateFormat ? "DefaultDateTypeAdapter(" + ((SimpleDateFormat)defaultFormat).toPattern() + ")" : "DefaultDateTypeAdapter(" + defaultFormat.getClass().getSimpleName() + ")";
    }
}
