/*
 * Times nested named tasks and sends start, end, error, event and warning records to listeners
 * registered for the whole class. Each instance keeps its own stack of open tasks, while the
 * listener set and the repeat-tracking fields are static and shared by all instances. Each public
 * call builds a record and initRecord stamps it with the time, logger name and depth. dispatch
 * then counts runs of identical records and hands the record to every listener. Each end call must
 * follow a start call on the same instance.
 */
package ru.oblavan.launcher;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public final class Profiler {

    /**
     * As a HashSet, it holds an equal listener only once and calls listeners in no set order.
     */
    private static final Set<Listener> listeners;
    // set once the "no listeners" warning has been printed
    private static boolean warnedNoListeners;
    private static String currentName;
    private static Object currentValue;
    private static BlockType currentType;
    // how many identical records in a row were dispatched
    private static int count;

    /**
     * These stacks move together: start pushes to both and end pops both, so the top start time
     * belongs to the top name.
     */
    private final Stack<String> names = new Stack<>();
    private final Stack<Long> startTimes = new Stack<>();
    private String normalizedName;

    static {
        listeners = new HashSet<>();
    }

    public void start(String taskName) {
        this.names.push(taskName);
        this.startTimes.push(System.currentTimeMillis());
        LogRecord record = new LogRecord();
        record.setType(BlockType.START);
        record.setName(taskName);
        // Depth is read after the push, so the outermost task's START record has depth 1.
        initRecord(record);
    }

    public void end() {
        // Calling end with no open task throws rather than popping an empty stack.
        if (this.names.isEmpty()) {
            throw new RuntimeException(StringConstants.decode("",
                    (0x277b4867 | 0x3443c96) << 1 >>> 4 & 0x2c58a0d ^ 0x2ede72 ^ 0x51daec44));
        }
        LogRecord record = new LogRecord();
        String name = this.names.pop();
        record.setType(BlockType.END);
        record.setName(name);
        // Gives the elapsed milliseconds since the matching start, e.g. started at 1000 and ended
        // at 1250 gives 250.
        record.setDuration(System.currentTimeMillis() - this.startTimes.pop());
        // Depth is read after the pop, so the outermost END record has depth 0.
        initRecord(record);
    }

    public void recordError(Object message, Object... args) {
        LogRecord record = new LogRecord();
        record.setType(BlockType.ERROR);
        record.setValue(message);
        record.setArgs(args);
        initRecord(record);
    }

    public void recordEvent(Object message, Object... args) {
        LogRecord record = new LogRecord();
        record.setType(BlockType.EVENT);
        record.setValue(message);
        record.setArgs(args);
        initRecord(record);
    }

    public void recordInfo(Object message, Object... args) {
        // Info messages go out as EVENT records.
        recordEvent(message, args);
    }

    public void recordWarning(Object message, Object... args) {
        LogRecord record = new LogRecord();
        record.setType(BlockType.WARNING);
        record.setValue(message);
        record.setArgs(args);
        initRecord(record);
    }

    private void initRecord(LogRecord record) {
        record.time = System.currentTimeMillis();
        record.loggerName = this.normalizedName;
        record.depth = this.names.size();
        dispatch(record);
    }

    private static void dispatch(LogRecord record) {
        // With no listeners the record is dropped and the repeat state is not updated.
        if (listeners.isEmpty()) {
            if (!warnedNoListeners) {
                System.err.println(StringConstants.decode("",
                        (0x309c097e ^ 0x2c820282) >> 4 >> 2 & 0x60d35e & 0x5d0c11 ^ 0xb9a438b8));
                warnedNoListeners = true;
            }
            return;
        }
        // A record equal to the previous one in logger name, value and type increments count. Any
        // other record becomes the new reference and resets count to 0. Three identical warnings
        // in a row thus get repeats 0, 1 and 2.
        if (matches(record.loggerName, record.value, record.type)) {
            count += 1;
        } else {
            setCurrent(record.loggerName, record.value, record.type);
        }
        if (!BlockType.isRoot(record.type)) {
            record.repeats = count;
        }
        record.repeated = record.repeats > 0;
        listeners.forEach(listener -> notifyListener(record, listener));
    }

    private static boolean matches(String name, Object value, BlockType type) {
        // If the current name or value is null, nothing matches, so a record with a null value
        // never counts as a repeat.
        if (currentName != null && currentValue != null) {
            return currentName.equals(name) && currentValue.equals(value) && currentType == type;
        }
        return false;
    }

    private static void setCurrent(String name, Object value, BlockType type) {
        currentName = name;
        currentValue = value;
        currentType = type;
        count = 0;
    }

    private static void notifyListener(LogRecord record, Listener listener) {
        listener.dispatch(record);
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public Profiler(String name) {
        // Names that differ only in case share one logger name, so their records can count as
        // repeats of each other.
        this.normalizedName = name.toUpperCase();
    }
}
