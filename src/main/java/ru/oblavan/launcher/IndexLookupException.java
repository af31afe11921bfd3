/*
 * An IndexOutOfBoundsException whose message joins a decoded prefix, then the name, location and
 * suffix, with a decoded separator between each part. The constructor also keeps these parts in
 * final fields.
 */
package ru.oblavan.launcher;

public final class IndexLookupException extends IndexOutOfBoundsException {

  private final String suffix;
  private final String name;
  public static boolean disabled;
  private final String location;
  private final int code;
  public IndexLookupException(String name, String location, String suffix, int code) {
    super(
        StringConstants.decode("\u5afc\u7699\u5ac5\u55d7\u5ade\u7698\u5a91\u55cb\u5ade\u7693\u5a91\u55d3\u5ad0\u768e\u5ad6\u55da\u5a8b\u76dc",
            451075801)
            + name
            + StringConstants.decode("\ud820", 1888413711)
            + location
            + StringConstants.decode("\u256c", -1030750332)
            + suffix);
    this.name = name;
    this.location = location;
    this.suffix = suffix;
    // The code is stored here but does not appear in the message.
    this.code = code;
  }
}
