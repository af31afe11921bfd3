package ru.oblavan.launcher;

/**
 * Result of DirectoryNode.createPair: what the local folder lacks or holds changed (to fetch),
 * and what it holds that the server's tree does not (to delete).
 */
public final class DirectoryPair {
    public final DirectoryNode mismatch;
    public final DirectoryNode extra;

    DirectoryPair(final DirectoryNode mismatch, final DirectoryNode extra) {
        this.mismatch = mismatch;
        this.extra = extra;
    }
}
