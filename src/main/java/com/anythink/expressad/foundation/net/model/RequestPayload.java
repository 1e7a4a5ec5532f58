/*
 * Carries a request body in one of three forms: a byte array, a file with a stream opened on it,
 * or a bare stream with a length. Each form also holds a content type, a name and an encoding.
 * Only the file form can be built from outside the class. Callers read whichever getters are
 * non-null to find out which form they hold.
 */
package com.anythink.expressad.foundation.net.model;

import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

public final class RequestPayload implements Serializable {
    private byte[] bytes;
    private String contentType;
    private File file;
    private InputStream stream;
    private long length;
    private String name;
    /**
     * The bytes form keeps this default when its encoding argument is null. The stream form always
     * overwrites it, even with null.
     */
    private String encoding = StringResolver.resolve("");

    private RequestPayload(InputStream inputStream, int length, String contentType, String name, String encoding) {
        this.contentType = contentType;
        this.name = name;
        this.stream = inputStream;
        // The int length is widened to long so all three forms share one field.
        this.length = (long) length;
        this.encoding = encoding;
    }

    /**
     * Opens the stream at once. If the file is missing, the exception is only printed and the
     * stream stays null. Length and file are still set, and File.length() returns 0 for a missing
     * file.
     */
    public RequestPayload(String contentType, File file, String name) {
        this.contentType = contentType;
        this.name = name;
        try {
            this.stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.length = file.length();
        this.file = file;
    }

    private RequestPayload(String contentType, byte[] bytes, long length, String name, String encoding) {
        this.contentType = contentType;
        this.name = name;
        this.bytes = bytes;
        this.length = length;
        if (encoding != null) {
            this.encoding = encoding;
        }
    }

    private void setContentType(String contentType) {
        this.contentType = contentType;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    private long getLength() {
        return this.length;
    }

    /**
     * Non-null only for the file form; getBytes is non-null only for the bytes form, and getStream
     * for the stream and file forms.
     */
    public final File getFile() {
        return this.file;
    }

    public final InputStream getStream() {
        return this.stream;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getEncoding() {
        return this.encoding;
    }
}
