// Stand-in for the Facebook SDK 4.x GraphResponse (the app reads only the answered object).
package com.facebook;

public class GraphResponse {
}
