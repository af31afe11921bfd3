package ru.oblavan.launcher;

import org.objectweb.asm.Label;

final class GuardedHandler
    extends BaseHandler2 {

    // When set, onUpdate does nothing
    public static boolean disabled;

    GuardedHandler(Label context) {
        super(context);
    }

    @Override
    void onUpdate(final int n, final int n2, final ArtifactInfo artifactInfo, final RenderTarget renderTarget) {
        // Read once: changing disabled during this call does not stop the steps below.
        final boolean z = disabled;
        if (z || z) {
            return;
        }
        super.onUpdate(n, n2, artifactInfo, renderTarget);
        if (z || z) {
            return;
        }
        // Every update that gets past the flag creates, attaches and registers a new handler.
        final BaseHandler2 baseHandler2 = new BaseHandler2(null);
        if (z || z) {
            return;
        }
        this.attachHandler(renderTarget, baseHandler2, 0);
        if (z || z) {
            return;
        }
        this.registerHandler(baseHandler2);
        if (z || z) {
            return;
        }
    }
}
