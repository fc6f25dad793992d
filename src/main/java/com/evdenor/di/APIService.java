/*
 * Declares an empty service interface that has no endpoints.
 */
package com.evdenor.di;

public interface APIService {
}
