/*
 * Reads the same JSON files from a directory on the file system. The directory's absolute path
 * becomes the base, so theme.json resolves to that directory plus "/theme.json".
 */
package com.dortaria.engster.data.dictionary;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDictionaryRepository extends ISDictionaryRepository
{
    public FileDictionaryRepository(File file, ObjectMapper objectMapper) {
        super(file.getAbsolutePath(), objectMapper);
    }


    @Override
    protected InputStream openStream(String path) throws IOException
    {
        return new FileInputStream(path);
    }
}
