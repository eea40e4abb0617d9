/*
 * Stand-in for the ad service's request: the banner stand-in, AdView, takes it and asks no
 * server for anything.
 */
package com.google.ads;

public class AdRequest
{
}
