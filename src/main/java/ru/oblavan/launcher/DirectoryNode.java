/*
 * Holds a directory tree as a map from names to child entries, which are files or nested
 * directories, and can build it by scanning a path on disk or by reading it from a stream. writeTo
 * and the ProtocolReader constructor use the same layout: a child count, then for each child its
 * name, its kind and its own data. createPair walks two trees side by side and builds two new
 * trees that record where they differ.
 */
package ru.oblavan.launcher;

import java.nio.file.Path;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class DirectoryNode extends AbstractRecordSource {
	private final Map<String, AbstractRecordSource> children = new HashMap<>(32);

	/**
	 * Hands this node to a DirectoryTreeScanner that walks root with the given matcher, hash and
	 * hidden-file settings.
	 */
	public DirectoryNode(final Path root, final RuleMatcher matcher, final boolean hash, final boolean discardHidden) {
		FileUtils.walkTree(root, new DirectoryTreeScanner(this, root, matcher, hash, discardHidden), true);
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	/**
	 * Follows one name per level; a missing name or a file part-way gives null, and an empty path
	 * returns this node, so ["a","b"] reaches the child b of directory a.
	 */
	public AbstractRecordSource find(final Iterable<String> directories) {
		AbstractRecordSource current = this;

		for(final String directory : directories)
			if(current instanceof DirectoryNode)
				current = ((DirectoryNode) current).children.get(directory);
			else return null;

		return current;
	}

	@Override
	public long getSize() {
		// Sums the sizes of all nested entries; an empty directory gives 0.
		return children.values().stream().mapToLong(AbstractRecordSource::getSize).sum();
	}

	@Override
	public void writeTo(final DataWriter output) {
		final Set<Map.Entry<String, AbstractRecordSource>> entries = children.entrySet();
		int remaining = entries.size();
		output.writeLength(remaining, 0);

		for(final Map.Entry<String, AbstractRecordSource> entry : entries) {
			if(--remaining < 0)
				break;

			final String name = entry.getKey();
			output.writeString(name, 255);
			final AbstractRecordSource child = entry.getValue();
			EnumWriter.write(output, child.getKind());
			// The child's data comes right after its kind, which is the order the reading
			// constructor needs.
			child.writeTo(output);
		}
	}

	public Map<String, AbstractRecordSource> getChildren() {
		return Collections.unmodifiableMap(this.children);
	}

	// Direct access to the mutable child map
	static Map<String, AbstractRecordSource> childrenOf(final DirectoryNode node) {
		return node.children;
	}

	@Override
	public EnumKind getKind() {
		return EnumKind.DIRECTORY;
	}

	public DirectoryPair createPair(final DirectoryNode other, final RuleMatcher ignoreFilter) {
		// Left uses swap, so it holds entries missing from other and also files that differ; right
		// holds only what this tree lacks.
		var left = this.createNode(other, ignoreFilter, new LinkedList<>(), true);
		var right = other.createNode(this, ignoreFilter, new LinkedList<>(), false);
		return new DirectoryPair(left, right);
	}

	public DirectoryNode() { }

	public DirectoryNode(final ProtocolReader input) {
		var childrenSize = input.checkedSize(0);

		while(childrenSize-- > 0) {
			var filename = FileUtils.checkFileName(input.readString(255));
			var kind = EnumKind.read(input);

			AbstractRecordSource node = switch(kind) {
                case FILE -> new FileFingerprint(input);
                case DIRECTORY -> new DirectoryNode(input);
                default -> throw new AssertionError(StringConstants.decode("", -1867130047) + kind.name());
            };
			// A name that appears twice in one directory is rejected, not overwritten.
			Validations.putUnique(children, filename, node, String.format(StringConstants.decode("", -1501550028), filename));
		}
	}

	// Lists what this tree holds and other lacks (with swap, also files that differ from other's);
	// only paths the filter accepts count, null accepting all.
	private DirectoryNode createNode(final DirectoryNode other, final RuleMatcher ignoreFilter, final Deque<String> stack, final boolean swap) {
		final DirectoryNode result = new DirectoryNode();

		for(final Map.Entry<String, AbstractRecordSource> entry : children.entrySet()) {
			stack.addLast(entry.getKey());
			final AbstractRecordSource mine = entry.getValue();
			final AbstractRecordSource theirs = other == null ? null : other.children.get(entry.getKey());
			// The stack holds the full path from the root, so the filter matches whole paths and
			// not single names.
			final boolean counts = ignoreFilter == null || ignoreFilter.matchesRules(stack);

			if(mine instanceof DirectoryNode) {
				final DirectoryNode node = ((DirectoryNode) mine).createNode(theirs instanceof DirectoryNode ? (DirectoryNode) theirs : null, ignoreFilter, stack, swap);
				// A directory is kept if it has differences below it, or if it counts and other
				// has no directory of that name, so empty new directories still appear.
				if(!node.isEmpty() || counts && !(theirs instanceof DirectoryNode))
					result.children.put(entry.getKey(), node);
			} else if(counts && (!(theirs instanceof FileFingerprint) || swap && !((FileFingerprint) mine).isSameAs((FileFingerprint) theirs)))
				result.children.put(entry.getKey(), mine);
			// Pops the name so that siblings see their parent's path.
			stack.removeLast();
		}
		return result;
	}
}
