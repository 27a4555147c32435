package com.velvotor.cn;

/**
 * A class that can be used as the trigger to enable view binding for different views
 * Needs to be generated at compile time because there is not enough information about
 * the layout files in this library project.
 */
public class DataBindingTriggerClass {}
