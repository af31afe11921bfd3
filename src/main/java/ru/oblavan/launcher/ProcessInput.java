/*
 * Wraps a NodeMap of typed nodes read from a ProtocolReader and exposes them as typed values:
 * strings, ints, flags, string arrays, a list, a parsed name and an unresolved socket address. The
 * constructor looks up every node once and keeps it in a final field, and each accessor reads the
 * node's value at call time. Rule data comes in two forms: a matcher built fresh from this
 * instance's three rule lists, and one fixed matcher shared by all instances. Instances order by
 * weight.
 */
package ru.oblavan.launcher;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.stream.Collectors;

public final class ProcessInput extends DelegatingHandler implements Comparable {

    /**
     * Each node field is set once in the constructor; accessors read its current value on every
     * call and never cache it.
     */
    private final StringNode commentNode;
    private final StringNode titleNode;
    private final StringNode hostNode;
    private final StringNode uniqueNode;
    private final NodeList uniqueNodes;
    private final NodeList firstRuleNodes;
    private final NodeList secondRuleNodes;
    private final NodeList thirdRuleNodes;
    private final NodeList labelNodes;
    private final NodeList rootNodes;
    private final NodeList extraNodes;
    private final StringNode extraNode;
    private final IntNode weightNode;
    private final IntNode portNode;
    private final StringNode idNode;
    private final StringNode nameNode;
    private final BooleanNode debugFlag;
    private final BooleanNode enabledFlag;
    /**
     * Lets callers build instances from a ProtocolReader without calling a constructor; each
     * instance it makes is created with readOnly set to true.
     */
    public static final ValueFactory factory = ProcessInput::create;
    private static final RuleMatcher ruleMatcher;

    static {
        String[] first = new String[0];
        String[] second = new String[2];
        second[0] = StringConstants.decode("", -1501005325);
        second[1] = StringConstants.decode("", -509524488);
        String[] third = new String[0];
        ruleMatcher = new RuleMatcher(first, second, third);
    }

    private static ProcessInput create(ProtocolReader reader) {
        return new ProcessInput(reader, true);
    }

    /**
     * Builds a new matcher on each call from this instance's three rule lists, casting each
     * element to StringNode, so later calls reflect the lists' current contents.
     */
    public RuleMatcher buildRules() {
        String[] first = firstRuleNodes.castElements(StringNode.class).toArray(ProcessInput::newFirstRuleArray);
        String[] second = secondRuleNodes.castElements(StringNode.class).toArray(ProcessInput::newSecondRuleArray);
        String[] third = thirdRuleNodes.castElements(StringNode.class).toArray(ProcessInput::newThirdRuleArray);
        return new RuleMatcher(first, second, third);
    }

    /**
     * Array generators for the toArray calls below; each returns a String array of exactly the
     * requested size.
     */
    private static String[] newExtraArray(int size) {
        return new String[size];
    }

    private static String[] newThirdRuleArray(int size) {
        return new String[size];
    }

    private static String[] newSecondRuleArray(int size) {
        return new String[size];
    }

    private static String[] newFirstRuleArray(int size) {
        return new String[size];
    }

    private static String[] newLabelArray(int size) {
        return new String[size];
    }

    private static String[] newRootArray(int size) {
        return new String[size];
    }

    public String host() {
        return hostNode.getValue();
    }

    public String id() {
        return idNode.getValue();
    }

    /**
     * Reads the uniqueNodes list, not extraNodes, and returns a new array on each call.
     */
    public String[] extraNames() {
        return uniqueNodes.castElements(StringNode.class).toArray(ProcessInput::newExtraArray);
    }

    public String comment() {
        return commentNode.getValue();
    }

    @Override
    public String toString() {
        return titleNode.getValue();
    }

    /**
     * Orders ascending by weight; Integer.compare avoids the overflow that subtraction would hit,
     * e.g. Integer.MIN_VALUE minus 1.
     */
    public int compareByWeight(ProcessInput other) {
        return Integer.compare(weight(), other.weight());
    }

    /**
     * Parses the stored name again on every call; nothing is cached.
     */
    public NameParser name() {
        return NameParser.parse(nameNode.getValue());
    }

    public String uniqueName() {
        return uniqueNode.getValue();
    }

    public String extra() {
        return extraNode.getValue();
    }

    public String[] rootNames() {
        return rootNodes.castElements(StringNode.class).toArray(ProcessInput::newRootArray);
    }

    /**
     * Returns the shared static matcher, which does not depend on this instance's rule lists;
     * buildRules() is the per-instance form.
     */
    public RuleMatcher rules() {
        return ruleMatcher;
    }

    public String[] labelNames() {
        return labelNodes.castElements(StringNode.class).toArray(ProcessInput::newLabelArray);
    }

    /**
     * Reads extraNodes into a new list on each call.
     */
    public List<String> labels() {
        return extraNodes.castElements(StringNode.class).collect(Collectors.toList());
    }

    public int weight() {
        return weightNode.getValue();
    }

    public boolean debug() {
        return debugFlag.getValue();
    }

    public int port() {
        return portNode.getValue();
    }

    /**
     * createUnresolved does no DNS lookup; it throws IllegalArgumentException if the port is
     * outside 0 to 65535 or the host is null.
     */
    public InetSocketAddress address() {
        return InetSocketAddress.createUnresolved(host(), port());
    }

    /**
     * Supplies the node used for the enabled key when the map has none.
     */
    private static BooleanNode createFlags() {
        return new BooleanNode(false, false, 0);
    }

    public boolean enabled() {
        return enabledFlag.getValue();
    }

    /**
     * Every key but the last is read with getOrThrow and so must be present with the given type;
     * only the enabled flag falls back to createFlags.
     */
    public ProcessInput(NodeMap map) {
        super(map);
        nameNode = map.getOrThrow(StringConstants.decode("", 395022326), StringNode.class);
        commentNode = map.getOrThrow(StringConstants.decode("", 186542996), StringNode.class);
        weightNode = map.getOrThrow(StringConstants.decode("", -1472453424), IntNode.class);
        titleNode = map.getOrThrow(StringConstants.decode("", 478760290), StringNode.class);
        hostNode = map.getOrThrow(StringConstants.decode("", -1978973057), StringNode.class);
        portNode = map.getOrThrow(StringConstants.decode("", 1342326443), IntNode.class);
        firstRuleNodes = map.getOrThrow(StringConstants.decode("", 1283424650), NodeList.class);
        secondRuleNodes = map.getOrThrow(StringConstants.decode("", 1355039796), NodeList.class);
        thirdRuleNodes = map.getOrThrow(StringConstants.decode("", 768148284), NodeList.class);
        uniqueNode = map.getOrThrow(StringConstants.decode("", -1360756066), StringNode.class);
        uniqueNodes = map.getOrThrow(StringConstants.decode("", 1624364624), NodeList.class);
        labelNodes = map.getOrThrow(StringConstants.decode("", -662199352), NodeList.class);
        rootNodes = map.getOrThrow(StringConstants.decode("", -1993809685), NodeList.class);
        idNode = map.getOrThrow(StringConstants.decode("", 569747124), StringNode.class);
        extraNodes = map.getOrThrow(StringConstants.decode("", -336174687), NodeList.class);
        extraNode = map.getOrThrow(StringConstants.decode("", 1770175686), StringNode.class);
        debugFlag = map.getOrThrow(StringConstants.decode("", 1183035501), BooleanNode.class);
        enabledFlag = map.getOrCreate(StringConstants.decode("", 1375988659), BooleanNode.class, ProcessInput::createFlags);
    }

    /**
     * The argument is cast to ProcessInput, so any other type throws ClassCastException; sorting
     * puts lower weights first.
     */
    @Override
    public int compareTo(Object other) {
        return compareByWeight((ProcessInput) other);
    }

    /**
     * Wraps the reader in a NodeMap with the given readOnly setting and hands it to the map
     * constructor.
     */
    public ProcessInput(ProtocolReader reader, boolean readOnly) {
        this(new NodeMap(reader, readOnly));
    }

}
