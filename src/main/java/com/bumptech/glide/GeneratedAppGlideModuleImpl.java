package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import free.music.streaming.freemusic.tube.cloud.application.AppRequestManager;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicGlideModule;

/**
 * What Glide's annotation processor would generate for the app's module: Glide finds this class by name,
 * applies FreeStreamingMusicGlideModule and builds AppRequestManagers, the app's request API.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final FreeStreamingMusicGlideModule appGlideModule = new FreeStreamingMusicGlideModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
