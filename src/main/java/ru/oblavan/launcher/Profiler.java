package ru.oblavan.launcher;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public final class Profiler {

    private static final Set<Listener> listeners;
    // set once the "no listeners" warning has been printed
    private static boolean active;
    private static String currentName;
    private static Object currentTarget;
    private static BlockType currentType;
    // how many identical records in a row were dispatched
    private static int count;

    private final Stack<String> names = new Stack<>();
    private final Stack<Long> startTimes = new Stack<>();
    private String normalizedName;

    static {
        listeners = new HashSet<>();
    }

    public void start(String taskName) {
        this.names.push(taskName);
        this.startTimes.push(System.currentTimeMillis());
        LauncherState state = new LauncherState();
        state.setHandle(BlockType.START);
        state.setName(taskName);
        initRecord(state);
    }

    public void end() {
        if (this.names.isEmpty()) {
            throw new RuntimeException(StringConstants.decode("",
                    (0x277b4867 | 0x3443c96) << 1 >>> 4 & 0x2c58a0d ^ 0x2ede72 ^ 0x51daec44));
        }
        LauncherState state = new LauncherState();
        String name = this.names.pop();
        state.setHandle(BlockType.END);
        state.setName(name);
        state.setTimestamp(System.currentTimeMillis() - this.startTimes.pop());
        initRecord(state);
    }

    public void recordError(Object target, Object... stack) {
        LauncherState state = new LauncherState();
        state.setHandle(BlockType.ERROR);
        state.setValue(target);
        state.setArray(stack);
        initRecord(state);
    }

    public void recordEvent(Object target, Object... stack) {
        LauncherState state = new LauncherState();
        state.setHandle(BlockType.EVENT);
        state.setValue(target);
        state.setArray(stack);
        initRecord(state);
    }

    public void recordInfo(Object target, Object... stack) {
        recordEvent(target, stack);
    }

    public void recordWarning(Object target, Object... stack) {
        LauncherState state = new LauncherState();
        state.setHandle(BlockType.WARNING);
        state.setValue(target);
        state.setArray(stack);
        initRecord(state);
    }

    private void initRecord(LauncherState state) {
        state.offset = System.currentTimeMillis();
        state.title = this.normalizedName;
        state.mode = this.names.size();
        dispatch(state);
    }

    private static void dispatch(LauncherState state) {
        if (listeners.isEmpty()) {
            if (!active) {
                System.err.println(StringConstants.decode("",
                        (0x309c097e ^ 0x2c820282) >> 4 >> 2 & 0x60d35e & 0x5d0c11 ^ 0xb9a438b8));
                active = true;
            }
            return;
        }
        if (matches(state.title, state.value, state.handleRef)) {
            count += 1;
        } else {
            setCurrent(state.title, state.value, state.handleRef);
        }
        if (!BlockType.isRoot(state.handleRef)) {
            state.index = count;
        }
        state.enabled = state.index > 0;
        listeners.forEach(listener -> notifyListener(state, listener));
    }

    private static boolean matches(String name, Object value, BlockType handleRef) {
        if (currentName != null && currentTarget != null) {
            return currentName.equals(name) && currentTarget.equals(value) && currentType == handleRef;
        }
        return false;
    }

    private static void setCurrent(String name, Object value, BlockType handleRef) {
        currentName = name;
        currentTarget = value;
        currentType = handleRef;
        count = 0;
    }

    private static void notifyListener(LauncherState state, Listener listener) {
        listener.dispatch(state);
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public Profiler(String name) {
        this.normalizedName = name.toUpperCase();
    }
}
