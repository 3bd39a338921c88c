package com.bravorio.meta;

/**
 * Empty stub class for DataBinding.
 */
public class DataBindingTriggerClass {
}
