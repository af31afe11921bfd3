/*
 * Runs as the consumer for a loaded payload and changes the shared settings only after its source
 * passes the signature check.
 */
package ru.oblavan.launcher;

import java.util.LinkedList;
import java.util.function.Consumer;

/**
 * Verifies a payload's source, then stores it and its items in the shared settings and binds them
 * to the buttons.
 */
class LoadTask implements Consumer<LoadedPayload> {
	public static boolean disabled;
	final ButtonHelper delegate;
	LoadTask(ButtonHelper delegate) {
		this.delegate = delegate;
	}
	@Override
	public void accept(LoadedPayload payload) {
		if (disabled)
			return;
		if (disabled) return;
		handle(payload);
	}
	public void handle(LoadedPayload payload) {
		if (disabled)
			return;
		if (disabled) return;
		// Scratch buffer handed to FileHasher.verify along with the source and the server public
		// key.
		byte[] buffer = new byte[0x1b & 2 & 1 ^ 0x40];
		try {
			if (disabled) return;
			// A failed check ends through ReflectionHelper.fail before any setting is written.
			if (!FileHasher.verify(buffer, payload.getSource(), ServerConfig.publicKey) && !disabled) {
				ReflectionHelper.fail((1065655217 << 2 ^ 0x456d4dc4 ^ 0x3b8be7de | 0x543b871c) ^ 0x2b002717);
				return;
			}
		} catch (Exception e) {
			// Errors are logged, reported and console output flushed before failing, so nothing is
			// stored.
			if (disabled) return;
			ReflectionHelper.logError(e, new String[(0x13d0f5f7 & 0x7bcb848 & 0x1ed12ac) >> 4 >> 4 ^ 0x18010]);
			ErrorReporter.report(e);
			ConsoleLogger.flushOutput();
			ReflectionHelper.fail((0x7023c803 & 0x4213f1d & 0x27379) >> 1 ^ 0xffffe0c6);
			return;
		}
		if (disabled) return;
		Screens.settings.profilesSignature = payload.getSource();
		if (disabled) return;
		// A new LinkedList holds the items, so adding or removing profiles later does not touch
		// payload.items.
		Screens.settings.profiles = new LinkedList<>(payload.items);
		if (disabled) return;
		ButtonHelper.applyList(delegate, Screens.settings.profiles);
		if (disabled) return;
		Screens.overlays.dismissCurrent(972086777 >>> 2 << 4 ^ 0xe7c377e0, null);
	}
}
