/*
 * Reads the dictionary JSON files from the app's bundled assets under the "dic/" folder. A request
 * for theme.json opens asset path "dic/theme.json" through the AssetManager.
 */
package com.dortaria.engster.data.dictionary;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

public class AssetDictionaryRepository extends ISDictionaryRepository
{

    private Context mContext;


    public AssetDictionaryRepository(Context context, ObjectMapper objectMapper) {
        super("dic/", objectMapper);
        mContext = context;
    }

    @Override
    protected InputStream openStream(String path) throws IOException
    {
        return mContext.getAssets().open(path);
    }
}
