/*
 * Singleton factory that builds UserAgentInfo from every LibraryVersion in the container together
 * with the shared LibraryVersionRegistry.
 */
package com.example;

final class UserAgentComponentFactory implements ComponentFactory {
    private static final UserAgentComponentFactory INSTANCE = new UserAgentComponentFactory();

    private UserAgentComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return new UserAgentInfo(componentContainer.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance());
    }
}
