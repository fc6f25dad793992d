/*
 * Names the kind of action a web import step performs: add, update, fetch or none.
 */
package com.evdenor.fp_import.classes

enum class FPImportWebHandleType {
    Add,
    Update,
    Fetch,
    None
}
