package ru.oblavan.launcher;

import java.io.InputStream;

/** The reader LaunchConfig is read with: the XorDataReader format. */
public class DataReader extends XorDataReader {
    public DataReader(InputStream input) {
        super(input);
    }
}
