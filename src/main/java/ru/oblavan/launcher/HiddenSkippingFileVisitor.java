/*
 * Wraps another FileVisitor so that a file-tree walk never reports hidden entries to it. Each
 * overridden callback calls a matching public method, which tests Files.isHidden and either
 * answers itself or forwards to the delegate. A hidden directory yields SKIP_SUBTREE, so its
 * contents are not walked, while a hidden file yields CONTINUE. Any IOException from isHidden or
 * the delegate leaves through rethrow unwrapped, so no method declares it. The static disabled
 * flag makes every callback return null.
 */
package ru.oblavan.launcher;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Skips hidden files and directories.
 */
final class HiddenSkippingFileVisitor implements FileVisitor<Path> {

  // When set, every method returns null without doing anything.
  public static boolean disabled;

  /**
   * Receives callbacks only for non-hidden paths, except visitFileFailed, which is always
   * forwarded.
   */
  private final FileVisitor<Path> delegate;

  HiddenSkippingFileVisitor(FileVisitor<Path> delegate) {
    this.delegate = delegate;
  }

  public FileVisitResult preVisitDirectoryUnlessHidden(final Path path, final BasicFileAttributes attributes) {
    if (disabled) return null;
    try {
      final FileVisitResult result;
      // The delegate never sees this directory or anything beneath it.
      if (Files.isHidden(path)) result = FileVisitResult.SKIP_SUBTREE;
      else result = delegate.preVisitDirectory(path, attributes);
      return result;
    } catch (final IOException e) {
      // rethrow always throws; its return type only lets this line be written as a throw
      // statement.
      throw rethrow(e);
    }
  }

  public FileVisitResult postVisitDirectoryUnlessHidden(final Path path, final IOException e) {
    if (disabled) return null;
    try {
      final FileVisitResult result;
      // Hidden directories are answered here too, so the delegate gets no post-visit for a
      // directory whose pre-visit it never saw.
      if (Files.isHidden(path)) result = FileVisitResult.CONTINUE;
      else result = delegate.postVisitDirectory(path, e);
      return result;
    } catch (final IOException ex) {
      throw rethrow(ex);
    }
  }

  public FileVisitResult visitFileUnlessHidden(final Path path, final BasicFileAttributes attributes) {
    if (disabled) return null;
    try {
      final FileVisitResult result;
      // CONTINUE lets the walk go on to sibling entries without calling the delegate.
      if (Files.isHidden(path)) result = FileVisitResult.CONTINUE;
      else result = delegate.visitFile(path, attributes);
      return result;
    } catch (final IOException e) {
      throw rethrow(e);
    }
  }

  public FileVisitResult visitFileFailedChecked(final Path path, final IOException e) {
    if (disabled) return null;
    try {
      // No hidden check: failures reach the delegate for every path.
      return delegate.visitFileFailed(path, e);
    } catch (final IOException ex) {
      throw rethrow(ex);
    }
  }

  @Override
  public FileVisitResult preVisitDirectory(final Path path, final BasicFileAttributes attributes) {
    if (disabled) return null;
    return preVisitDirectoryUnlessHidden(path, attributes);
  }

  @Override
  public FileVisitResult postVisitDirectory(final Path path, final IOException e) {
    if (disabled) return null;
    return postVisitDirectoryUnlessHidden(path, e);
  }

  @Override
  public FileVisitResult visitFile(final Path path, final BasicFileAttributes attributes) {
    if (disabled) return null;
    return visitFileUnlessHidden(path, attributes);
  }

  @Override
  public FileVisitResult visitFileFailed(final Path path, final IOException e) {
    if (disabled) return null;
    return visitFileFailedChecked(path, e);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to T is unchecked under erasure, so the original IOException propagates as-is, with
    // T inferred as an unchecked type at call sites.
    throw (T) thrown;
  }

}
