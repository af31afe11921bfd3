/*
 * Watches a directory tree for entries being created, modified or deleted, and ends the launcher
 * when a change is not accounted for. The constructor opens a WatchService on the root's file
 * system. It then either registers the root once with whole-tree modifiers, or walks the tree with
 * a DirectoryWatchVisitor that is handed this watcher. The static accessors expose the service,
 * root, event kinds and high-sensitivity modifiers to other classes in the package. run blocks in
 * pollLoop, checking each signalled key's events against the optional RuleMatcher and the
 * DirectoryNode registry. The first unexpected event is thrown, reported and turned into a process
 * exit.
 */
package ru.oblavan.launcher;

import com.sun.nio.file.ExtendedWatchEventModifier;
import com.sun.nio.file.SensitivityWatchEventModifier;

import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class DirectoryWatcher implements Runnable {
    /**
     * When set, most methods here return early, return null or throw instead of doing their work,
     * and the static initializer throws at class load; the constructor does not check it.
     */
    public static boolean guard;
    private static final boolean recursive;
    private static final WatchEvent.Kind[] eventKinds;
    private static final WatchEvent.Modifier[] fileTreeModifiers;
    private static final WatchEvent.Modifier[] highModifiers;

    static {
        if (DirectoryWatcher.guard) {
            throw null;
        }
        boolean wholeTree;
        // The whole tree can only be registered at once on this platform; elsewhere it is walked
        if (Launcher.operatingSystem == OperatingSystem.WINDOWS) {
            if (DirectoryWatcher.guard) {
                throw null;
            }
            wholeTree = (0 >> 3 >>> 3 >>> 4 << 2 ^ 1) != 0;
            if (DirectoryWatcher.guard) {
                throw null;
            }
        } else {
            wholeTree = ((0x6a1ce3dd | 0x12bf2760) << 3 << 4 ^ 0x10584870 ^ 0x4fabb6f0) != 0;
        }
        // Chooses how the constructor registers the tree: one FILE_TREE registration of the root
        // when true, otherwise a walk of the tree.
        recursive = wholeTree;
        // Holds only the high-sensitivity modifier and is exposed through getHighModifiers, with
        // no FILE_TREE entry.
        WatchEvent.Modifier[] high = new WatchEvent.Modifier[(0 >> 4 | 0x7d06e58c) >> 1 >>> 4 ^ 0x3e8372d];
        high[2118721735 >>> 1 >> 3 ^ 0x7e4920c] = SensitivityWatchEventModifier.HIGH;
        highModifiers = high;
        // Used for the single whole-tree registration of the root: FILE_TREE plus high
        // sensitivity.
        WatchEvent.Modifier[] fileTree = new WatchEvent.Modifier[(1 ^ 0) << 3 >> 4 ^ 0x38159824 ^ 0x38159826];
        fileTree[1314224815 << 4 ^ 0x2a9f87b ^ 0xe7fe528b] = ExtendedWatchEventModifier.FILE_TREE;
        fileTree[((0 & 0x24b725a7) >>> 2 ^ 0x28f91bc0) << 1 ^ 0x51f23781] = SensitivityWatchEventModifier.HIGH;
        fileTreeModifiers = fileTree;
        // Create, modify and delete; WatchService may deliver OVERFLOW as well without it being
        // requested, which handleKey skips.
        WatchEvent.Kind[] kinds = new WatchEvent.Kind[(0 >>> 1 << 2 & 0x6f6514d2) >> 4 ^ 3];
        kinds[1283524910 >> 3 >>> 2 ^ 0x2640849] = StandardWatchEventKinds.ENTRY_CREATE;
        kinds[0 >> 1 << 3 >> 3 >> 1 << 3 ^ 1] = StandardWatchEventKinds.ENTRY_MODIFY;
        kinds[(0 | 0x25004a19) >>> 3 ^ 0x4a00941] = StandardWatchEventKinds.ENTRY_DELETE;
        eventKinds = kinds;
    }

    private final WatchService watchService;
    private final Path root;
    private final DirectoryNode registry;
    private final RuleMatcher filter;

    /**
     * Splits a path into its name elements as strings, in order, so "mods/a.jar" gives ["mods",
     * "a.jar"]; this is the form the filter and registry lookups take, and an empty path gives an
     * empty deque.
     */
    private static Deque<String> pathsToStrings(Iterable<Path> paths) {
        if (!guard) {
            Deque result = new LinkedList<>();
            if (!guard) {
                Iterator iterator = paths.iterator();
                if (!guard) {
                    while (!guard) {
                        if (!iterator.hasNext() || guard) {
                            if (guard) return null;
                            return result;
                        }
                        if (guard) return null;
                        Path path = (Path)iterator.next();
                        if (guard) return null;
                        result.add(path.toString());
                        if (guard) return null;
                        if (guard) throw null;
                    }
                }
            }
            return null;
        }
        return null;
    }

    static WatchEvent.Kind[] getEventKinds() {
        if (!guard) {
            return eventKinds;
        }
        return null;
    }

    static Path getRoot(DirectoryWatcher watcher) {
        if (!guard) {
            return watcher.root;
        }
        return null;
    }

    /**
     * Any error other than IllegalMonitorStateException goes to ErrorReporter first; in every case
     * console output is flushed and the launcher exits with a fixed code.
     */
    private static void logError(Throwable error) {
        if (!guard) {
            if (!(error instanceof IllegalMonitorStateException) && !guard) {
                if (guard) return;
                ErrorReporter.report(error);
                if (guard) return;
            }
            if (!guard) {
                ConsoleLogger.flushOutput();
                if (!guard) {
                    Launcher.exit(9137 >> 2 >> 2 >> 2 ^ 0x69 ^ 0x300d);
                }
            }
        }
    }

    // Any change that the registry does not account for is reported as an error
    private void handleKey(WatchKey key) {
        if (!guard) {
            // The watchable is the directory the key was registered for, and event contexts are
            // relative to it, so they are resolved against it below.
            Path directory = (Path)key.watchable();
            if (!guard) {
                List events = key.pollEvents();
                if (!guard) {
                    // Walks the polled events by position; the key is reset only after the whole
                    // list is handled, and a throw partway leaves it unreset as the loop ends.
                    int index = (833117565 >>> 2 & 0xf327ef) >> 1 ^ 0x3103a7;
                    if (!guard) {
                        while (!guard) {
                            if (index >= events.size() || guard) {
                                if (guard) return;
                                key.reset();
                                return;
                            }
                            if (guard) return;
                            WatchEvent event = (WatchEvent)events.get(index);
                            if (guard) return;
                            WatchEvent.Kind kind = event.kind();
                            if (guard) return;
                            skip: {
                                if (kind == StandardWatchEventKinds.OVERFLOW) {
                                    if (guard) return;
                                    if (guard) throw null;
                                    break skip;
                                }
                                if (guard) return;
                                Path changed = directory.resolve((Path)event.context());
                                if (guard) return;
                                // The path relative to root, e.g. root/mods/a.jar gives ["mods",
                                // "a.jar"], is what the filter and registry are keyed on.
                                Deque relative = DirectoryWatcher.pathsToStrings(this.root.relativize(changed));
                                if (guard) return;
                                if (this.filter != null) {
                                    if (guard) return;
                                    // With a filter, events on paths its secondary rules do not
                                    // match are ignored; a null filter lets every path through to
                                    // the checks below.
                                    if (!this.filter.matchesSecondaryRules(relative) && !guard) {
                                        if (guard) return;
                                        if (guard) throw null;
                                        break skip;
                                    }
                                }
                                if (guard) return;
                                // Only modify events can be tolerated here: a modify on a
                                // registered non-file entry, or on a file whose fingerprint still
                                // matches the path's contents, is skipped.
                                if (kind == StandardWatchEventKinds.ENTRY_MODIFY) {
                                    if (guard) return;
                                    AbstractRecordSource record = this.registry.find(relative);
                                    if (guard) return;
                                    if (record != null) {
                                        if (guard) return;
                                        if (record.getKind() != EnumKind.FILE) break skip;
                                        if (guard) return;
                                        if (((FileFingerprint)record).matchesPath(changed) && !guard) {
                                            if (guard) return;
                                            if (guard) throw null;
                                            break skip;
                                        }
                                    }
                                }
                                // Reached for every create or delete that passed the filter, and
                                // for a modify with no registry record or a mismatched
                                // fingerprint.
                                if (guard) return;
                                // The message is formatted from the event kind, its repeat count
                                // and the changed path.
                                String format = StringConstants.decode("",
                                        1487403413 >>> 2 << 1 << 4 & 0x7fbfb619 ^ 0xc35053d9);
                                throw Launcher.newException(String.format(format, new Object[]{kind, event.count(), changed}));
                            }
                            if (guard) return;
                            ++index;
                            if (guard) return;
                        }
                    }
                    return;
                }
            }
            return;
        }
    }

    static WatchService getWatchService(DirectoryWatcher watcher) {
        if (!guard) {
            return watcher.watchService;
        }
        return null;
    }

    static WatchEvent.Modifier[] getHighModifiers() {
        if (!guard) {
            return highModifiers;
        }
        return null;
    }

    /**
     * Any throwable from the poll loop, including the unexpected-change exception, ends in
     * logError and so in a process exit.
     */
    @Override
    public void run() {
        try {
            this.pollLoop();
        } catch (Throwable error) {
            DirectoryWatcher.logError(error);
        }
    }

    /**
     * Root and registry are required; a null filter disables path filtering. Failures such as an
     * IOException from newWatchService or registration are rethrown unchecked.
     */
    public DirectoryWatcher(Path root, DirectoryNode registry, RuleMatcher filter) {
        try {
            this.root = Objects.requireNonNull(root, StringConstants.decode("", 1852905274));
            this.registry = Objects.requireNonNull(registry, StringConstants.decode("", 100144888));
            this.filter = filter;
            this.watchService = root.getFileSystem().newWatchService();
            if (recursive) {
                root.register(this.watchService, eventKinds, fileTreeModifiers);
            } else {
                // Without whole-tree support each directory must be registered on its own, so the
                // tree is walked and the visitor receives this watcher.
                FileUtils.walkTree(root, new DirectoryWatchVisitor(this), true);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void pollLoop() {
        try {
            if (!guard) {
                while (!guard) {
                    // take blocks until a registered key is signalled; an InterruptedException
                    // leaves through rethrow and reaches run's catch.
                    this.handleKey(this.watchService.take());
                    if (guard) return;
                    if (!guard) continue;
                    throw null;
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because T is inferred as RuntimeException at the call sites and the cast is erased, the
        // original throwable propagates unchanged; the RuntimeException return type lets callers
        // write throw rethrow(e).
        throw (T) throwable;
    }
}
