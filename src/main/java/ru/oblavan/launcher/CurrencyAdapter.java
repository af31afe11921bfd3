/*
 * Converts java.util.Currency to and from JSON for Gson as its currency-code string. write casts
 * and hands off to writeCurrency, and read hands off to readCurrency. Both first check the shared
 * static disabledFlag: while it is set, nothing is written and null is read.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.util.Currency;

final class CurrencyAdapter extends TypeAdapter {
    /**
     * Static, so one assignment switches conversion off for every instance at once.
     */
    public static boolean disabledFlag;

    public void writeCurrency(final JsonWriter writer, final Currency currency) throws IOException {
        boolean disabledFlag = CurrencyAdapter.disabledFlag;
        if (disabledFlag) {
            return;
        }
        disabledFlag = CurrencyAdapter.disabledFlag;
        if (disabledFlag) {
            return;
        }
        // A currency is written as its code alone, e.g. the euro as "EUR", so the JSON holds a
        // plain string rather than an object.
        writer.value(currency.getCurrencyCode());
    }

    public Currency readCurrency(final JsonReader reader) throws IOException {
        final boolean disabledFlag = CurrencyAdapter.disabledFlag;
        if (!disabledFlag) {
            // Currency.getInstance throws IllegalArgumentException for a string that is not a
            // known currency code, so an unknown code fails the read instead of giving null.
            return Currency.getInstance(reader.nextString());
        }
        else {
            return null;
        }
    }

    @Override
    public void write(final JsonWriter writer, final Object value) throws IOException {
        boolean disabledFlag = CurrencyAdapter.disabledFlag;
        if (!disabledFlag) {
            disabledFlag = CurrencyAdapter.disabledFlag;
            if (!disabledFlag) {
                // The cast expects Gson to pass this adapter only Currency values; any other type
                // throws ClassCastException.
                this.writeCurrency(writer, (Currency)value);
            }
            else {
                return;
            }
        }
        else {
            return;
        }
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        final boolean disabledFlag = CurrencyAdapter.disabledFlag;
        if (!disabledFlag) {
            return this.readCurrency(reader);
        }
        else {
            return null;
        }
    }
}
