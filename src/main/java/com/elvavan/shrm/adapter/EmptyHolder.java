/*
 * An empty package-private class with no fields or methods.
 */
package com.elvavan.shrm.adapter;

class EmptyHolder {
}
