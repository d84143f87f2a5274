package com.google.ads;

/**
 * Stand-in for the ad SDK's ad request, which is served by no registry: it carries nothing and
 * fetches no ad.
 */
public class AdRequest {
}
