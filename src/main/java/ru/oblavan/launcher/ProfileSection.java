package ru.oblavan.launcher;

/** An optional part of a profile (ProfileData.primaryPart / secondaryPart): a texture address. */
public final class ProfileSection {
    public final String url;

    public ProfileSection(String url) {
        this.url = url;
    }

    public ProfileSection(ProtocolReader reader) {
        url = reader.readString(0);
    }

    public void write(DataWriter writer) {
        writer.writeString(url, 0);
    }
}
