package com.sylalix.sylalix;

import backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

/**
 * Runs a test under Robolectric against the stand-in backend: one server for the whole run, started
 * before the app builds its network graph, and shared with the sandbox so that a test sees the same
 * server the app calls.
 */
public class BackendTestRunner extends RobolectricTestRunner {

    public static final BackendServer SERVER = start();

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static BackendServer start() {
        BackendServer server = new BackendServer();
        try {
            server.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("sylalix.baseUrl", server.baseUrl());
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquireClass(BackendTestRunner.class.getName())
                .build();
    }
}
