package com.m104.presentation.feature.edge_to_edge

/**
 * Marker interface for an activity which handles edge-to-edge insets itself.
 * If the activity does not implement this interface, the fallback mode applies the insets.
 */
interface IHandleEdgeToEdgeListener
