package ru.oblavan.launcher;

import java.io.InputStream;

/** The reader LaunchConfig is read with: the ProtocolReader format. */
public class DataReader extends ProtocolReader {
    public DataReader(InputStream input) {
        super(input);
    }
}
