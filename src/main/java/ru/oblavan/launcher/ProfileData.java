/*
 * Holds a profile made of a UUID, a name checked by Validations.checkIdentifier and two optional
 * sections. The stream constructor and write use the same field order: UUID, name with the limit
 * 0x40, then for each section a boolean presence flag followed by the section only when the flag
 * is true.
 */
package ru.oblavan.launcher;

import java.util.Objects;
import java.util.UUID;

public final class ProfileData extends AbstractHolderBase {

    public final UUID uuid;
    public final String name;

    public final ProfileSection primaryPart;
    public final ProfileSection secondaryPart;

    public ProfileData(ProtocolReader reader) {
        uuid = reader.readUuid();
        name = Validations.checkIdentifier(reader.readString(0x40));

        // A false flag leaves the section null, and write emits false for a null section, so a
        // missing section is read back as null.
        primaryPart = reader.readBoolean() ? new ProfileSection(reader) : null;
        secondaryPart = reader.readBoolean() ? new ProfileSection(reader) : null;
    }

    public ProfileData(UUID uuid, String name, ProfileSection primaryPart, ProfileSection secondaryPart) {
        this.uuid = Objects.requireNonNull(uuid, StringConstants.decode("\uf306\u8739\uf31a\u3fe7", -401939885));
        this.name = Validations.checkIdentifier(name);
        this.primaryPart = primaryPart;
        this.secondaryPart = secondaryPart;
    }

    @Override
    public void write(DataWriter writer) {
        writer.writeUuid(uuid);
        writer.writeString(name, 0x40);

        // The flag has to come before the section's own data, because the reading constructor
        // decides from it whether to parse a ProfileSection.
        writer.writeBoolean(primaryPart != null);
        if (primaryPart != null)
            primaryPart.write(writer);
        writer.writeBoolean(secondaryPart != null);
        if (secondaryPart != null)
            secondaryPart.write(writer);
    }
}
