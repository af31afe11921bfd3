package ru.oblavan.launcher;

import java.util.Arrays;
import java.util.Collection;

/**
 * Holds three compiled rule groups. A name collection passes when it hits a first or second rule
 * and misses every third rule, so the third group acts as an exclusion list.
 */
public final class RuleMatcher {

    private final SplitPatterns[] firstRules, secondRules, thirdRules;
    public static boolean offFlag;

    static {
        if (!RuleMatcher.offFlag) {}
    }

    // true when a first or second rule matches and no third rule matches
    public boolean matchesRules(final Collection<String> names) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
            // Second rules are consulted only when no first rule matched; third rules are checked
            // in every case. With empty first and second groups nothing passes, since anyMatch on
            // an empty stream is false. An empty third group excludes nothing.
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
            if (!off && !off) {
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

    private static SplitPatterns[] newRuleArray(final int n) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
            return new SplitPatterns[n];
        }
        return null;
    }

    private static boolean matchesRule(final Collection collection, final SplitPatterns splitPatterns) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
            return SplitPatterns.matchesAllOf(splitPatterns, collection);
        }
        return false;
    }

    private static SplitPatterns compileRule(final CharSequence charSequence) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
            return new SplitPatterns(charSequence);
        }
        return null;
    }

    // true when a second rule matches and no third rule matches
    public boolean matchesSecondaryRules(final Collection<String> names) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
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

    /**
     * Each group is compiled once here. A null array makes Arrays.stream throw
     * NullPointerException.
     */
    public RuleMatcher(final String[] array, final String[] array2, final String[] array3) {
        this.firstRules = compileRules(array);
        this.secondRules = compileRules(array2);
        this.thirdRules = compileRules(array3);
    }

    private static SplitPatterns[] compileRules(final String... array) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
            // The generator receives the stream's size, so the result holds exactly one compiled
            // rule per string, in input order.
            return Arrays.stream(array).map(RuleMatcher::compileRule).toArray(RuleMatcher::newRuleArray);
        }
        return null;
    }

    private static boolean anyRuleMatches(final SplitPatterns[] array, final Collection<String> collection) {
        final boolean off = RuleMatcher.offFlag;
        if (!off && !off) {
            return Arrays.stream(array).anyMatch(splitPatterns -> matchesRule(collection, splitPatterns));
        }
        return true;
    }
}
