/*
 * Teaches Glide to load SVG as a PictureDrawable in two steps: SvgDecoder parses a raw InputStream
 * into an SVG, and SvgDrawableTranscoder turns that SVG into a drawable. Glide chains the two
 * whenever a request asks for PictureDrawable and the source data arrives as a stream.
 */
package com.obrorex.app;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's Glide module (Glide generates GlideApp from it). It teaches Glide SVG: a stream is
 * parsed to an SVG, and an SVG becomes a PictureDrawable, so `GlideApp.with(..).as(PictureDrawable.class)`
 * loads SVG urls and files.
 */
@GlideModule
public final class SvgModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // register links SVG to PictureDrawable for transcoding. append adds the decoder after any
        // InputStream decoders already listed; it is the only one shown that yields SVG, so it is
        // the one used on that path.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // false stops Glide from scanning the manifest for other modules, so all setup comes from
        // this class.
        return false;
    }

    static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) {
            // Accepts every stream. A stream that is not SVG fails later in decode with an
            // IOException, not here.
            return true;
        }

        @Override
        public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
                throws IOException {
            try {
                // width and height are ignored. The SVG keeps its own size until it is rendered.
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                // Wrapping the parse error in an IOException, the type decode declares, lets Glide
                // treat it as an ordinary failed load.
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    static class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

        @Override
        public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
            // renderToPicture records the SVG's drawing once into a Picture at its document size.
            // The drawable replays that recording each time it draws.
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
