package ru.oblavan.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Request LAUNCHER: the client profiles, each with the server's signature (256 bytes), and the
 * signature over the list; read into a LoadedPayload.
 */
public final class LauncherBootstrap extends BaseHandler {
    private final boolean flag;

    public LauncherBootstrap(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected Object openStream(ProtocolReader in, DataWriter out) {
        out.writeBoolean(flag);
        out.flush();
        checkResponse(in, false);
        byte[] source = in.readBytes(-256);
        int size = in.checkedSize(0);
        List<ButtonBinding<ProcessInput>> items = new ArrayList<>(size);
        while (size-- > 0)
            items.add(new ButtonBinding<>((ProcessInput) ProcessInput.factory.create(in), in.readBytes(-256)));
        return new LoadedPayload(source, items);
    }

    @Override
    public RequestKind getKind() {
        return RequestKind.LAUNCHER;
    }
}
