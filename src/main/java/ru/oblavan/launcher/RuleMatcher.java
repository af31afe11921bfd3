/*
 * Tests a collection of names against three lists of rules, each rule built from one string as a
 * SplitPatterns. A list matches when any of its rules accepts the names, and a rule accepts them
 * when SplitPatterns.matchesAllOf does. The third list works as exclusions that override matches
 * in the first two. The lists are built once in the constructor and never reassigned. While the
 * static offFlag is set, every method returns a fixed value without testing anything.
 */
package ru.oblavan.launcher;

import java.util.Arrays;
import java.util.Collection;

public final class RuleMatcher {

    /**
     * Element order follows the source strings, and the rules are tested in that order.
     */
    private final SplitPatterns[] firstRules, secondRules, thirdRules;
    public static boolean offFlag;

    // true when a first or second rule matches and no third rule matches
    public boolean matchesRules(final Collection<String> names) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            // Example: names matching no first rule fall to the second list. If that fails too,
            // the result is false and the third list is never evaluated.
            if (!anyRuleMatches(this.firstRules, names) && !off) {
                if (off) {
                    return true;
                }
                if (!anyRuleMatches(this.secondRules, names) || off) {
                    return false;
                }
                if (off) {
                    return true;
                }
            }
            if (!off) {
                // Reached after a first or second rule matched. Names that match a first rule and
                // also a third rule therefore give false.
                if (anyRuleMatches(this.thirdRules, names) || off) {
                    return false;
                }
                if (!off) {
                    if (off) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        return true;
    }

    private static SplitPatterns[] newRuleArray(final int size) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            return new SplitPatterns[size];
        }
        return null;
    }

    private static boolean matchesRule(final Collection names, final SplitPatterns rule) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            // Passes the rule first and the names second to the static matcher.
            return SplitPatterns.matchesAllOf(rule, names);
        }
        return false;
    }

    private static SplitPatterns compileRule(final CharSequence source) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            return new SplitPatterns(source);
        }
        return null;
    }

    // true when a second rule matches and no third rule matches
    public boolean matchesSecondaryRules(final Collection<String> names) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            // An empty second list gives false here, because anyMatch on an empty stream is false,
            // whatever the first list holds.
            if (!anyRuleMatches(this.secondRules, names) || off) {
                return false;
            }
            if (!off) {
                if (anyRuleMatches(this.thirdRules, names) || off) {
                    return false;
                }
                if (!off) {
                    if (off) {
                        throw null;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public RuleMatcher(final String[] first, final String[] second, final String[] third) {
        // An empty source array yields an empty rule list, which never matches.
        this.firstRules = compileRules(first);
        this.secondRules = compileRules(second);
        this.thirdRules = compileRules(third);
    }

    private static SplitPatterns[] compileRules(final String... sources) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            // newRuleArray allocates an array of the stream's size, so the result has one rule per
            // source string, in input order.
            return Arrays.stream(sources).map(RuleMatcher::compileRule).toArray(RuleMatcher::newRuleArray);
        }
        return null;
    }

    private static boolean anyRuleMatches(final SplitPatterns[] rules, final Collection<String> names) {
        final boolean off = RuleMatcher.offFlag;
        if (!off) {
            // anyMatch stops at the first rule that accepts the names, so later rules are not
            // evaluated.
            return Arrays.stream(rules).anyMatch(rule -> matchesRule(names, rule));
        }
        return true;
    }
}
