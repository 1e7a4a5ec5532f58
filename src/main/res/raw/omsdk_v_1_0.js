/* Stand-in for the measurement service script (the real script is not bundled here). */
window.omidStandIn = true;
