/*
 * Sends a batch of identifier strings, checked against a bound of 128, and reads back one
 * ProfileData per string. The constructor copies the array, so later changes to the caller's array
 * do not reach the request, and validates each string. openStream delegates to buildEntries, which
 * writes the count and each string, flushes, and only then reads the replies. While the static
 * bypassFlag is set, every method returns null.
 */
package ru.oblavan.launcher;

/**
 * <p>
 * Обработчик, который проверяет и записывает массив строк.
 * </p>
 */
public final class ProfilesByNamesRequest extends BaseHandler {

    public static boolean bypassFlag;

    private final String[] strings;

    /**
     * <p>
     * Сохраняет копию массива и проверяет каждую строку.
     * </p>
     *
     * @param strings строки-идентификаторы
     */
    public ProfilesByNamesRequest(String... strings) {
        this.strings = strings.clone();
        FileUtils.requireRange(this.strings.length, 128);
        for (String string : this.strings) {
            Validations.checkIdentifier(string);
        }
    }

    @Override
    protected Object openStream(ProtocolReader reader, DataWriter writer) {
        if (bypassFlag) {

            return null;
        }
        return buildEntries(reader, writer);
    }

    /**
     * Записывает строки, затем создаёт по записи на каждую строку, пока у читателя есть данные.
     */
    protected ProfileData[] buildEntries(ProtocolReader reader, DataWriter writer) {
        if (bypassFlag) {

            return null;
        }

        // The count is written with the same bound of 128 that the constructor checked.
        writer.writeLength(strings.length, 128);

        if (bypassFlag) {

            return null;
        }

        String[] values = strings;
        if (bypassFlag) {

            return null;
        }

        int count = values.length;
        if (bypassFlag) {

            return null;
        }

        for (int index = 0; bypassFlag || index < count; index++) {
            if (bypassFlag) {

                return null;
            }

            String string = values[index];
            if (bypassFlag) {

                return null;
            }

            writer.writeString(string, 64);
        }

        if (bypassFlag) {

            return null;
        }

        // Flushing before any read ensures the whole request has left the writer before replies
        // are awaited.
        writer.flush();
        if (bypassFlag) {

            return null;
        }

        ProfileData[] entries = new ProfileData[strings.length];
        for (int index = 0; index < entries.length; index++) {
            // Once the reader runs out, the remaining slots stay null: three names with data for
            // two give [p1, p2, null].
            entries[index] = reader.hasRemaining() ? new ProfileData(reader) : null;
        }
        return entries;
    }

    @Override
    public RequestKind getKind() {
        if (bypassFlag) {

            return null;
        }

        return RequestKind.STRING_ARRAY;
    }

}
