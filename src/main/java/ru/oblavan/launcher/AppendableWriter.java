/*
 * Adapts an Appendable to the Writer API: each write goes straight to the target without
 * buffering, so flush and close have nothing to do, and checked exceptions from the target escape
 * unchecked through rethrow.
 */
package ru.oblavan.launcher;

import java.io.Writer;

final class AppendableWriter extends Writer
{
  private final Appendable target;
  private final CharArraySequence buffer = new CharArraySequence();

  AppendableWriter(Appendable appendable)
  {
    this.target = appendable;
  }

  public void write(char[] chars, int offset, int length)
  {
    try
    {
      this.buffer.chars = chars;
      // Appendable takes an exclusive end index, so offset 2 and length 3 append chars 2 to 4 of
      // the reused wrapper.
      this.target.append(this.buffer, offset, offset + length);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  public void flush()
  {
  }

  public void close()
  {
  }

  public void write(int c)
  {
    try
    {
      this.target.append((char)c);
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  // Passes checked exceptions through without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
