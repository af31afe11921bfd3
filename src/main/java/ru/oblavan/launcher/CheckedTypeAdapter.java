/*
 * Wraps the adapter held by a TypeHierarchyAdapterFactory so that values read from JSON are
 * checked against an expected class, while writes pass straight through. read delegates to
 * factory.adapter, then throws LauncherSyntaxException for a non-null result that is not an
 * instance of valueType. The static disabled flag is shared by every instance and turns both
 * directions into no-ops.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Read values are type-checked against valueType; written values go to the factory's adapter
 * unchecked.
 */
@SuppressWarnings("unchecked")
class CheckedTypeAdapter extends TypeAdapter {

  // When set, read and write return without doing anything.
  public static boolean disabled;

  /**
   * The adapter is fetched through this factory on each read and write, so whichever adapter the
   * factory holds at call time is used.
   */
  final TypeHierarchyAdapterFactory factory;
  final Class valueType;

  CheckedTypeAdapter(TypeHierarchyAdapterFactory factory, Class valueType) {
    this.factory = factory;
    this.valueType = valueType;
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    if (disabled) return;
    factory.adapter.write(out, value);
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    // Returns null without reading anything from in.
    if (disabled) return null;
    Object result = factory.adapter.read(in);
    // Null results skip the check, and isInstance accepts subclasses: with valueType Number, an
    // Integer passes but a String throws.
    if (result != null && !valueType.isInstance(result)) throw new LauncherSyntaxException(
        StringConstants.decode("\u31ac\u1c56\u3199\u8056\u318a\u1c5a\u318c\u8057\u31c9\u1c4f\u31c9",
            (0x44d6bb52 ^ 0x2ecac769 | 0x39af4789 | 0x489d372a | 0x551f7c96) << 3 ^ 0x63da4934)
        + valueType.getName()
        + StringConstants.decode("\u3acf\u174a\u3a9a\u8b41\u3acf\u175f\u3a8e\u8b46\u3acf",
            ((0x3285ca6f & 0x28e9d3dc) >> 3 ^ 0x181dd0a ^ 0x540e6ca) << 2 ^ 0x4ef0b1ee)
        + result.getClass().getName());
    return result;
  }
}
